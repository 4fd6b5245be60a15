// Stand-in for the connection callbacks of a Google Play services client (a device service).
package z1;

public interface c_2 {
}
