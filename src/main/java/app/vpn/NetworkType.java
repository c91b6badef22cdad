/*
 * Transport class of the underlying network; NONE means none is tracked.
 */
package app.vpn;

public enum NetworkType {
   WIFI,
   MOBILE,
   OTHER,
   NONE;

   NetworkType() {
   }
}
