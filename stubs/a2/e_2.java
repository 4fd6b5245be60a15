// Stand-in for the settings a Google Play services client is built with (a device service); it holds none here.
package a2;

public final class e_2 {
}
