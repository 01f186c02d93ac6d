// Stand-in for GMS's api Result.
package app.api;

public interface ApiResult {
}
