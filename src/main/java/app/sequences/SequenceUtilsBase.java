package app.sequences;

/**
 * Joins SequenceUtils to SequenceBuilders, so that CollectionUtils reaches the builders too.
 */
abstract class SequenceUtilsBase extends SequenceBuilders {
}
