package app;

/**
 * Abstract; a concrete subclass must implement every listed interface.
 */
public abstract class TalkComponentBase implements fl.b_2, kl.a_2.a_3, kl.b_2.d_2, ml.a_2 {
}
