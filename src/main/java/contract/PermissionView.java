package contract;

/**
 * The screen that presenter.BackgroundWorker asks for the phone-state permission; MainActivity
 * implements it and handles the answer in onRequestPermissionsResult.
 */
public interface PermissionView {
}
