/*
 * Answers WebView requests for either of two script file names with script text held in the class,
 * and passes every other request to the base client's handling; matching runs before any response
 * is built.
 */
package com.sigmob.sdk.mraid2;

import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.sigmob.sdk.base.BaseWebViewClient;

import java.io.ByteArrayInputStream;
import java.util.Locale;

import unnamed.StringTable;

public class MraidInterceptor extends BaseWebViewClient {
    /**
     * Compared with the last path segment of the lowercased URL, so only a lowercase name can ever
     * match.
     */
    private static final String jsFileName = StringTable.decode("");
    private static final String altJsFileName = StringTable.decode("");
    private static final String jsContent = StringTable.decode("");

    private WebResourceResponse createBlockedResponse() {
        // A new stream per call lets each response be read from its start.
        final ByteArrayInputStream EMPTY = new ByteArrayInputStream(jsContent.getBytes());
        return new WebResourceResponse(StringTable.decode(""), StringTable.decode(""), EMPTY);
    }

    // Matches requests whose last path segment is one of the intercepted file names.
    @Override
    public boolean matchesUrl(final String url) {
        // Lowercasing first makes the match case-insensitive; a null url throws here.
        final Uri uri = Uri.parse(url.toLowerCase(Locale.US));
        return jsFileName.equals(uri.getLastPathSegment())
                || altJsFileName.equals(uri.getLastPathSegment());
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView view, final String url) {
        if (matchesUrl(url)) {
            return createBlockedResponse();
        } else {
            // Unmatched URLs get the base client's own response.
            return super.shouldInterceptRequest(view, url);
        }
    }
}
