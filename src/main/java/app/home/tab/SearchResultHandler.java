package app.home.tab;

import app.net.callback.ResultCallback;
import com.obleza.main.model.SearchResultResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Passes the search response straight to onSuccess. Unlike the category handlers, it does no null
 * or empty check.
 */
public final class SearchResultHandler extends Lambda implements Function1 {
    public final ResultCallback this$0;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object p1) {
        SearchResultResponse searchResultResponse = (SearchResultResponse) p1;
        this.this$0.onSuccess(searchResultResponse);
        return Unit.INSTANCE;
    }

    public SearchResultHandler(ResultCallback resultCallback) {
        super(1);
        this.this$0 = resultCallback;
    }
}
