package app.sequences;

/**
 * The root of the facade chain CollectionUtils -> SequenceUtils -> SequenceUtilsBase ->
 * SequenceBuilders -> SequenceBuildersBase.
 */
abstract class SequenceBuildersBase {
}
