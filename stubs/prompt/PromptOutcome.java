// Stand-in for kotlin.Result as webview_flutter's JS-prompt reply receives it: a value or a failure.
package prompt;

public final class PromptOutcome {
    public final boolean failed;
    public final Throwable error;
    public final Object value;

    public PromptOutcome(Object value, Throwable error) {
        this.value = value;
        this.error = error;
        this.failed = error != null;
    }
}
