/*
 * Public empty subclass through which the static helpers of the package-private SequenceUtils can
 * be reached.
 */
package app.sequences;

public abstract class CollectionUtils extends SequenceUtils {
}
