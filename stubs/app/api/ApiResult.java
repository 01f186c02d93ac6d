// Stand-in for Play services base's Result interface.
package app.api;

public interface ApiResult {
}
