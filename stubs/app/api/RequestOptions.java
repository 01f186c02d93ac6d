// Stand-in for Play services base's Api.ApiOptions interface.
package app.api;

public interface RequestOptions {
}
