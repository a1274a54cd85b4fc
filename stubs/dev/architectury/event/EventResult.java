// Architectury API stand-in (a small working replacement, not the library): only what the mod calls.
package dev.architectury.event;

import java.util.function.Function;

public final class EventResult {
    private static final EventResult PASS = new EventResult(false, null);
    private static final EventResult FALSE = new EventResult(true, false);

    private final boolean interrupt;
    private final Boolean value;

    private EventResult(boolean interrupt, Boolean value) {
        this.interrupt = interrupt;
        this.value = value;
    }

    public static EventResult pass() {
        return PASS;
    }

    public static EventResult interruptFalse() {
        return FALSE;
    }

    public boolean interruptsFurtherEvaluation() {
        return interrupt;
    }

    public boolean isFalse() {
        return Boolean.FALSE.equals(value);
    }

    /** The first result that interrupts wins; else pass. */
    public static <T> EventResult first(Iterable<T> listeners, Function<T, EventResult> call) {
        for (T listener : listeners) {
            EventResult result = call.apply(listener);
            if (result.interruptsFurtherEvaluation()) {
                return result;
            }
        }
        return PASS;
    }
}
