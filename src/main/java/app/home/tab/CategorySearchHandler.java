/*
 * Checks a CategorySearch result before passing it on: the wrapped ResultCallback gets onSuccess
 * when the data collection holds entries, and the TextHelper.reportNullPointer path otherwise.
 */
package app.home.tab;

import app.net.callback.ResultCallback;
import app.text.TextHelper;
import com.obleza.main.model.CategorySearch;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CategorySearchHandler extends Lambda implements Function1 {
    public final ResultCallback this$0;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object p1) {
        CategorySearch categorySearch = (CategorySearch) p1;
        Collection data = categorySearch.data;
        // A null collection and an empty one are treated alike, so a search with no entries never
        // reaches onSuccess.
        if (data == null || data.isEmpty()) {
            TextHelper.reportNullPointer(this.this$0);
        } else {
            this.this$0.onSuccess(categorySearch);
        }
        return Unit.INSTANCE;
    }

    public CategorySearchHandler(ResultCallback resultCallback) {
        super(1);
        this.this$0 = resultCallback;
    }
}
