/*
 * One Consumer class whose kind, fixed at construction, chooses what accept does with the value a
 * stream hands it. Kinds 0 to 11, 14 and every kind above 15 print the stack trace of a Throwable.
 * Kind 12 trims a leading zero from an edited text field, and kinds 13 and 15 take their value and
 * do nothing. The static fields are shared instances; the named ones reuse kind numbers of KIND_0
 * to KIND_16, so they act the same as those while being separate objects.
 */
package app.device.thermostat;

import android.text.Editable;

import com.fasterxml.jackson.databind.JsonNode;
import io.reactivex.rxjava3.functions.Consumer;
import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;

public final class ErrorConsumer implements Consumer {
    /**
     * Instances for kinds 0 to 29; kinds 16 to 29 all reach the default branch of accept and so
     * print a stack trace.
     */
    public static final ErrorConsumer KIND_0 = new ErrorConsumer(0);
    public static final ErrorConsumer KIND_1 = new ErrorConsumer(1);
    public static final ErrorConsumer KIND_2 = new ErrorConsumer(2);
    public static final ErrorConsumer KIND_3 = new ErrorConsumer(3);
    public static final ErrorConsumer KIND_4 = new ErrorConsumer(4);
    public static final ErrorConsumer KIND_5 = new ErrorConsumer(5);
    public static final ErrorConsumer KIND_6 = new ErrorConsumer(6);
    public static final ErrorConsumer KIND_7 = new ErrorConsumer(7);
    public static final ErrorConsumer KIND_8 = new ErrorConsumer(8);
    public static final ErrorConsumer KIND_9 = new ErrorConsumer(9);
    public static final ErrorConsumer KIND_10 = new ErrorConsumer(10);
    public static final ErrorConsumer KIND_11 = new ErrorConsumer(11);
    public static final ErrorConsumer KIND_12 = new ErrorConsumer(12);
    public static final ErrorConsumer KIND_13 = new ErrorConsumer(13);
    public static final ErrorConsumer KIND_14 = new ErrorConsumer(14);
    public static final ErrorConsumer KIND_15 = new ErrorConsumer(15);
    public static final ErrorConsumer KIND_16 = new ErrorConsumer(16);
    public static final ErrorConsumer KIND_17 = new ErrorConsumer(17);
    public static final ErrorConsumer KIND_18 = new ErrorConsumer(18);
    public static final ErrorConsumer KIND_19 = new ErrorConsumer(19);
    public static final ErrorConsumer KIND_20 = new ErrorConsumer(20);
    public static final ErrorConsumer KIND_21 = new ErrorConsumer(21);
    public static final ErrorConsumer KIND_22 = new ErrorConsumer(22);
    public static final ErrorConsumer KIND_23 = new ErrorConsumer(23);
    public static final ErrorConsumer KIND_24 = new ErrorConsumer(24);
    public static final ErrorConsumer KIND_25 = new ErrorConsumer(25);
    public static final ErrorConsumer KIND_26 = new ErrorConsumer(26);
    public static final ErrorConsumer KIND_27 = new ErrorConsumer(27);
    public static final ErrorConsumer KIND_28 = new ErrorConsumer(28);
    public static final ErrorConsumer KIND_29 = new ErrorConsumer(29);
    /** Error handlers of the KD05P0631 screen's click streams: each prints the stack trace. */
    public static final ErrorConsumer POWER_CLICK = new ErrorConsumer(0);
    public static final ErrorConsumer REDUCE_CLICK = new ErrorConsumer(1);
    public static final ErrorConsumer ADD_CLICK = new ErrorConsumer(2);
    public static final ErrorConsumer MANUAL_CLICK = new ErrorConsumer(3);
    public static final ErrorConsumer SMART_CLICK = new ErrorConsumer(4);
    public static final ErrorConsumer ENERGY_SAVE_CLICK = new ErrorConsumer(5);
    public static final ErrorConsumer COMFORTABLE_CLICK = new ErrorConsumer(6);
    public static final ErrorConsumer GO_OUT_CLICK = new ErrorConsumer(7);
    public static final ErrorConsumer LOCK_CLICK = new ErrorConsumer(8);
    public static final ErrorConsumer DEHUM_CLICK = new ErrorConsumer(9);
    public static final ErrorConsumer PULL_CLICK = new ErrorConsumer(10);
    public static final ErrorConsumer ALARM_MSG_CLICK = new ErrorConsumer(11);
    /** Error handlers of the KD05P0631 search screen's countdown and of its first load. */
    public static final ErrorConsumer ON_TICK_ERROR = new ErrorConsumer(14);
    public static final ErrorConsumer ON_LOAD_ERROR = new ErrorConsumer(16);
    /** Takes a reply (JsonNode) and does nothing with it, as kind 13 does. */
    public static final ErrorConsumer DEFAULT = new ErrorConsumer(13);

    /**
     * Picks the branch in accept, and the value passed to accept must have the type that branch
     * casts to, or a ClassCastException is thrown.
     */
    public final int kind;

    /**
     * Any int is accepted; numbers outside 0 to 15 behave like the default branch.
     */
    public ErrorConsumer(int setting) {
        this.kind = setting;
    }

    @Override
    public final void accept(Object paramObject) {
        switch (this.kind) {
            // The twelve click-stream kinds share one branch that expects a Throwable.
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                ((Throwable) paramObject).printStackTrace(); 
                return;
            // Expects an afterTextChange event, and the Editable is changed in place, so the text
            // field shows the shortened value. For example "05" becomes "5", "0" is left as is
            // because its length is 1, and "007" loses one zero per call.
            case 12: {
                TextViewAfterTextChangeEvent textChangeEvent = (TextViewAfterTextChangeEvent) paramObject;
                Editable local = textChangeEvent.getEditable();
                // Drop a leading zero from multi-digit input
                if (local != null && local.length() > 1 && local.charAt(0) == '0') {
                    local.delete(0, 1);
                }
                return;
            }
            // The reply is cast, so a value that is not a JsonNode still throws, but nothing else
            // is done with it.
            case 13: {
                JsonNode config = (JsonNode) paramObject;
                return;
            }
            case 14:
                ((Throwable) paramObject).printStackTrace(); 
                return;
            // Swallows the Throwable without printing it.
            case 15: {
                Throwable t = (Throwable) paramObject;
                return;
            }
            // Kinds 16 and above, including ON_LOAD_ERROR, and negative kinds print the stack
            // trace here.
            default:
                ((Throwable) paramObject).printStackTrace();
        }
    }
}
