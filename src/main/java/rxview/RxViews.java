package rxview;

import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding4.InitialValueObservable;
import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent;

import io.reactivex.rxjava3.core.Observable;
import kotlin.Unit;

/**
 * The screens' one name for the RxBinding 4 streams they read: clicks of a view, and the text of
 * a text field or the events of its changes.
 */
public final class RxViews {

    private RxViews() {
    }

    public static Observable<Unit> clicks(View view) {
        return RxView.clicks(view);
    }

    public static InitialValueObservable<CharSequence> textChanges(TextView view) {
        return RxTextView.textChanges(view);
    }

    public static InitialValueObservable<TextViewTextChangeEvent> textChangeEvents(TextView view) {
        return RxTextView.textChangeEvents(view);
    }



    public static InitialValueObservable<TextViewAfterTextChangeEvent> afterTextChangeEvents(TextView view) {
        return RxTextView.afterTextChangeEvents(view);
    }
}
