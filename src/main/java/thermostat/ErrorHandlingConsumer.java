/*
 * Routes values from RxJava streams by a fixed integer mode chosen at construction. Mode 0 trims a
 * leading zero from edited text, and modes 1 to 19 print a Throwable's stack trace. Modes 20 and
 * 21 accept a JsonNode and do nothing with it. Every other mode checks a Throwable for two
 * session-related exception types and, when one matches, posts an AuthFailureEvent to the app
 * event hub. The public constants are shared, stateless instances, so streams subscribe one
 * directly instead of building a new consumer, and two constants with the same mode behave
 * identically.
 */
package thermostat;

import android.text.Editable;

import com.fasterxml.jackson.databind.JsonNode;
import com.fenmedex.app.utils.JSONRpc.exception.AccessDenyException;
import com.fenmedex.app.utils.JSONRpc.exception.SessionNotFoundException;

import app.event.AuthFailureEvent;
import util.AppEventHub;
import app.net.JsonRpcClient;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Implements the raw Consumer type, so accept takes Object and each case casts to the type its
 * mode expects; a value of the wrong type fails with a ClassCastException thrown from accept.
 */
public final class ErrorHandlingConsumer implements Consumer {
    /**
     * Meant for after-text-change events of an EditText, as the power input dialog subscribes it;
     * the trimming rule is in case 0 of accept.
     */
    public static final ErrorHandlingConsumer TRIM_LEADING_ZERO = new ErrorHandlingConsumer(0);
    public static final ErrorHandlingConsumer PRINT_STACK_TRACE_1 = new ErrorHandlingConsumer(1);
    public static final ErrorHandlingConsumer PRINT_STACK_TRACE_2 = new ErrorHandlingConsumer(2);
    public static final ErrorHandlingConsumer PRINT_STACK_TRACE_3 = new ErrorHandlingConsumer(3);
    public static final ErrorHandlingConsumer PRINT_STACK_TRACE_4 = new ErrorHandlingConsumer(4);
    public static final ErrorHandlingConsumer PRINT_STACK_TRACE_5 = new ErrorHandlingConsumer(5);
    public static final ErrorHandlingConsumer PRINT_STACK_TRACE_6 = new ErrorHandlingConsumer(6);
    public static final ErrorHandlingConsumer PRINT_STACK_TRACE_7 = new ErrorHandlingConsumer(7);
    public static final ErrorHandlingConsumer PRINT_STACK_TRACE_8 = new ErrorHandlingConsumer(8);
    public static final ErrorHandlingConsumer PRINT_STACK_TRACE_9 = new ErrorHandlingConsumer(9);
    public static final ErrorHandlingConsumer PRINT_STACK_TRACE_10 = new ErrorHandlingConsumer(10);
    public static final ErrorHandlingConsumer PRINT_STACK_TRACE_11 = new ErrorHandlingConsumer(11);
    public static final ErrorHandlingConsumer PRINT_STACK_TRACE_12 = new ErrorHandlingConsumer(12);
    public static final ErrorHandlingConsumer PRINT_STACK_TRACE_13 = new ErrorHandlingConsumer(13);
    public static final ErrorHandlingConsumer PRINT_STACK_TRACE_14 = new ErrorHandlingConsumer(14);
    public static final ErrorHandlingConsumer PRINT_STACK_TRACE_15 = new ErrorHandlingConsumer(15);
    public static final ErrorHandlingConsumer PRINT_STACK_TRACE_16 = new ErrorHandlingConsumer(16);
    public static final ErrorHandlingConsumer PRINT_STACK_TRACE_17 = new ErrorHandlingConsumer(17);
    public static final ErrorHandlingConsumer PRINT_STACK_TRACE_18 = new ErrorHandlingConsumer(18);
    public static final ErrorHandlingConsumer PRINT_STACK_TRACE_19 = new ErrorHandlingConsumer(19);
    /**
     * Modes 20 and 21 cast the value to JsonNode and drop it, so they can end a stream whose
     * result needs no handling; a value of another type still fails the cast.
     */
    public static final ErrorHandlingConsumer IGNORE_DECIMAL_LIST_RESULT = new ErrorHandlingConsumer(20);
    public static final ErrorHandlingConsumer IGNORE_JSON_RESULT = new ErrorHandlingConsumer(21);
    /**
     * Mode 22 has no case of its own and lands in default, as would any mode above 21 or below 0.
     */
    public static final ErrorHandlingConsumer REPORT_AUTH_FAILURE = new ErrorHandlingConsumer(22);
    /**
     * The click streams of the thermostat screens log their errors: each of these prints the
     * stack trace, as modes 1 to 19 do.
     */
    public static final ErrorHandlingConsumer POWER_ERROR = new ErrorHandlingConsumer(1);
    public static final ErrorHandlingConsumer REDUCE_ERROR = new ErrorHandlingConsumer(2);
    public static final ErrorHandlingConsumer ADD_ERROR = new ErrorHandlingConsumer(3);
    public static final ErrorHandlingConsumer MANUAL_ERROR = new ErrorHandlingConsumer(4);
    public static final ErrorHandlingConsumer WISDOM_ERROR = new ErrorHandlingConsumer(5);
    public static final ErrorHandlingConsumer LOCK_ERROR = new ErrorHandlingConsumer(6);
    public static final ErrorHandlingConsumer PULL_ERROR = new ErrorHandlingConsumer(7);
    public static final ErrorHandlingConsumer ALARM_MSG_ERROR = new ErrorHandlingConsumer(8);
    public static final ErrorHandlingConsumer ON_POWER_ERROR = new ErrorHandlingConsumer(9);
    public static final ErrorHandlingConsumer ON_REDUCE_ERROR = new ErrorHandlingConsumer(10);
    public static final ErrorHandlingConsumer ON_ADD_ERROR = new ErrorHandlingConsumer(11);
    public static final ErrorHandlingConsumer ON_MANUAL_ERROR = new ErrorHandlingConsumer(12);
    public static final ErrorHandlingConsumer ON_SMART_ERROR = new ErrorHandlingConsumer(13);
    public static final ErrorHandlingConsumer ON_LOCK_ERROR = new ErrorHandlingConsumer(14);
    public static final ErrorHandlingConsumer ON_PULL_ERROR = new ErrorHandlingConsumer(15);
    public static final ErrorHandlingConsumer ON_ALARM_ERROR = new ErrorHandlingConsumer(16);
    /**
     * Selects the branch in accept; it is final, so a consumer keeps one behavior for its whole
     * life.
     */
    public final int mode;

    public ErrorHandlingConsumer(int i) {
        this.mode = i;
    }

    @Override // b9.e_2
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                TextViewAfterTextChangeEvent textChangeEvent = (TextViewAfterTextChangeEvent) obj;
                Editable editable = textChangeEvent.getEditable();
                // Requiring a length above 1 leaves a lone "0" as typed, so the field is never
                // emptied; "05" becomes "5". Deleting from the Editable raises a further
                // after-text-change event, so "007" loses one zero per event and ends as "7".
                if (editable != null && editable.length() > 1 && editable.charAt(0) == '0') {
                    editable.delete(0, 1);
                    return;
                }
                return;
            // Modes 1 to 19 share one body; the number only tells the constants apart.
            case 1:
                ((Throwable) obj).printStackTrace();
                return;
            case 2:
                ((Throwable) obj).printStackTrace();
                return;
            case 3:
                ((Throwable) obj).printStackTrace();
                return;
            case 4:
                ((Throwable) obj).printStackTrace();
                return;
            case 5:
                ((Throwable) obj).printStackTrace();
                return;
            case 6:
                ((Throwable) obj).printStackTrace();
                return;
            case 7:
                ((Throwable) obj).printStackTrace();
                return;
            case 8:
                ((Throwable) obj).printStackTrace();
                return;
            case 9:
                ((Throwable) obj).printStackTrace();
                return;
            case 10:
                ((Throwable) obj).printStackTrace();
                return;
            case 11:
                ((Throwable) obj).printStackTrace();
                return;
            case 12:
                ((Throwable) obj).printStackTrace();
                return;
            case 13:
                ((Throwable) obj).printStackTrace();
                return;
            case 14:
                ((Throwable) obj).printStackTrace();
                return;
            case 15:
                ((Throwable) obj).printStackTrace();
                return;
            case 16:
                ((Throwable) obj).printStackTrace();
                return;
            case 17:
                ((Throwable) obj).printStackTrace();
                return;
            case 18:
                ((Throwable) obj).printStackTrace();
                return;
            case 19:
                ((Throwable) obj).printStackTrace();
                return;
            case 20:
                JsonNode jsonNode = (JsonNode) obj;
                return;
            case 21:
                JsonNode jsonNode2 = (JsonNode) obj;
                return;
            default:
                // Casting before the instanceof checks means a non-Throwable value fails here
                // rather than being ignored.
                Throwable th = (Throwable) obj;
                JsonRpcClient client = JsonRpcClient.defaultClient;
                // Only these two exception types, or their subclasses, count as an authentication
                // failure; any other error is dropped without being logged.
                if ((th instanceof AccessDenyException) || (th instanceof SessionNotFoundException)) {
                    // Posting to the shared hub's bus lets subscribers elsewhere react to the
                    // failure; the message comes from getLocalizedMessage and is null when the
                    // exception has none.
                    AppEventHub.instance.bus.onNext(new AuthFailureEvent(th.getLocalizedMessage()));
                    return;
                }
                return;
        }
    }
}
