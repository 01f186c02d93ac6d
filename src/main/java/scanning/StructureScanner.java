package scanning;

import android.app.assist.AssistStructure;
import android.content.Context;
import android.service.autofill.FillResponse;
import android.view.autofill.AutofillId;
import android.view.inputmethod.InlineSuggestionsRequest;

import app.autofill.FieldNode;

import java.util.Collections;
import java.util.List;

/**
 * The fill-response builder (also called as fill.ResponseBuilder). It classifies the fields of an
 * assist structure and builds the datasets. Placeholder: the classification and the datasets come
 * with the fill-request issue; until then it finds no fields and answers no response.
 */
public final class StructureScanner {
    public final Context context;

    /** Both callers pass false for option; its meaning comes with the fill-request issue. */
    public StructureScanner(Context context, boolean option) {
        this.context = context;
    }

    /** The fill response for the structure, or null when there is nothing to offer. */
    public FillResponse buildResponse(AssistStructure structure, InlineSuggestionsRequest inlineRequest, boolean afterUnlock) {
        return null;
    }

    /** The web domain shown under the node, or null. */
    public static String webDomain(AssistStructure.ViewNode root) {
        return null;
    }

    /** Adds the classified autofillable fields under the node to out. */
    public static void collectFields(AssistStructure.ViewNode root, List<FieldNode> out) {
    }

    /** The text value of the field with this id, or null. */
    public static String readValue(AssistStructure structure, AutofillId id) {
        return null;
    }

    /** Screen texts near the field, offered as username candidates. */
    public static List<String> readHints(AssistStructure structure, AutofillId id) {
        return Collections.emptyList();
    }
}
