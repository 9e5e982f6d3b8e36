// Test switch of the ad stand-ins: while enabled is false no ad unit ever fills.
package standin;

public class AdFill {
    public static boolean enabled;
}
