/*
 * Points RadioViewModel at a MockWebServer that holds one canned answer, then fetches radio 7. A
 * failed fetch must leave getRadioR empty and put the exception in getErrorR. HTTP 500 gives an
 * IOException; a non-JSON body, or an object with only id and name, gives a JSONException.
 */
package com.evlaren.peru;

import static org.junit.Assert.*;

import com.evlaren.peru.Remote.RadioViewModel;

import org.json.JSONException;
import org.junit.Test;

import java.io.IOException;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

public class RadioViewModelTest extends AppTestBase {

    private Exception failureFor(MockResponse response) throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(response);
        // The property is set before the view model is made, so each case talks to its own fresh
        // server.
        System.setProperty("url_server", server.url("/").toString());
        RadioViewModel viewModel = new RadioViewModel();
        viewModel.getRadio(7);
        // The fetch finishes asynchronously, so the test waits for an error before reading either
        // value.
        assertTrue(idleUntil(() -> viewModel.getErrorR().getValue() != null));
        assertNull(viewModel.getRadioR().getValue());
        server.shutdown();
        return viewModel.getErrorR().getValue();
    }

    @Test
    public void aServerErrorOrABadAnswerReachesErrorR() throws Exception {
        assertTrue(failureFor(new MockResponse().setResponseCode(500).setBody("{}")) instanceof IOException);
        assertTrue(failureFor(new MockResponse().setBody("<html>")) instanceof JSONException);
        assertTrue(failureFor(new MockResponse().setBody("{\"id\":7,\"name\":\"no stream\"}")) instanceof JSONException);
    }
}
