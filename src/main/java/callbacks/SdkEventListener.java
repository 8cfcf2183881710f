package callbacks;

/**
 * SDK event listener set through OneKeyLoginManager.setSdkListener.
 */
public interface SdkEventListener {
}
