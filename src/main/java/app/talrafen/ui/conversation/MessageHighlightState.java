package app.talrafen.ui.conversation;

/**
 * The state behind the highlight a thread plays for a target message.
 *
 * A `targetId` that is null or <= 0 is never highlighted: the phase
 * starts at IDLE instead of PENDING.
 */
public final class MessageHighlightState {
    /**
     * This is the only mutable field. targetId stays fixed for the object's lifetime.
     */
    public MessageHighlightState$Phase phase;
    public final Long targetId;

    public MessageHighlightState(Long targetId) {
        MessageHighlightState$Phase initialPhase;
        this.targetId = targetId;
        // The null check runs before unboxing, so a null target gives IDLE instead of throwing.
        if (targetId != null && targetId.longValue() > 0) {
            initialPhase = MessageHighlightState$Phase.PENDING;
        } else {
            initialPhase = MessageHighlightState$Phase.IDLE;
        }
        this.phase = initialPhase;
    }
}
