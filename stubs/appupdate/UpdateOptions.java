// Stand-in for Play Core's AppUpdateOptions: the update type asked for (0 flexible, 1 immediate).
package appupdate;

public final class UpdateOptions {
    public final int updateType;

    private UpdateOptions(int updateType) {
        this.updateType = updateType;
    }

    public static UpdateOptions of(int updateType) {
        return new UpdateOptions(updateType);
    }
}
