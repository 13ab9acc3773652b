// Stand-in for the ads SDK's video controller.
package video;

public class VideoControllerHandle {
}
