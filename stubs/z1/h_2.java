// Stand-in for the connection-failure listener of a Google Play services client (a device service).
package z1;

public interface h_2 {
}
