package com.cylenia.pearlpass;

import static org.junit.Assert.assertEquals;

import android.os.CancellationSignal;
import android.service.autofill.FillCallback;
import android.service.autofill.FillRequest;
import android.service.autofill.IFillCallback;
import android.service.autofill.ISaveCallback;
import android.service.autofill.SaveCallback;
import android.service.autofill.SaveRequest;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class PearlPassAutofillServiceTest {
    /** The system side of a callback: records each call as its method name and last argument. */
    private static <T> T recorder(Class<T> type, List<List<Object>> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(Arrays.asList(method.getName(), args == null ? null : args[args.length - 1]));
            return null;
        }));
    }

    @Test
    public void fillRequestWithoutStructureAnswersNullResponse() {
        PearlPassAutofillService service = Robolectric.setupService(PearlPassAutofillService.class);
        List<List<Object>> calls = new ArrayList<>();
        FillRequest request = new FillRequest(7, new ArrayList<>(), new ArrayList<>(), null, 0, null, null);

        service.onFillRequest(request, new CancellationSignal(), new FillCallback(recorder(IFillCallback.class, calls), 7));

        assertEquals(Arrays.asList(Arrays.asList("onSuccess", null)), calls);
    }

    @Test
    public void saveRequestWithoutContextsFailsWithNoStructure() {
        PearlPassAutofillService service = Robolectric.setupService(PearlPassAutofillService.class);
        List<List<Object>> calls = new ArrayList<>();
        SaveCallback callback = ReflectionHelpers.callConstructor(SaveCallback.class,
                ClassParameter.from(ISaveCallback.class, recorder(ISaveCallback.class, calls)));

        service.onSaveRequest(new SaveRequest(new ArrayList<>(), null, null), callback);

        assertEquals(Arrays.asList(Arrays.asList("onFailure", "no structure")), calls);
    }
}
