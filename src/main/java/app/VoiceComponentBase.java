package app;

/**
 * Abstract; a concrete subclass must implement every listed interface.
 */
public abstract class VoiceComponentBase implements fl.e_2, jl.c_2.d_2, ml.a_2 {
}
