package app.browser.dispatch;

/**
 * The base of the parts that hand a value on, such as Supplier.
 */
public interface Accessor {
}
