/*
 * Combines an Accessor with a no-argument value source exposed as get.
 */
package app.browser.dispatch;

import n3.a_2;

public interface Supplier extends Accessor, a_2 {
    Object get();

}
