// Stand-in for Play services' default clock.
package timing;

/**
 * Has no time methods, unlike the Play services DefaultClock, which reads currentTimeMillis,
 * elapsedRealtime and nanoTime.
 */
public class DefaultClock {
}
