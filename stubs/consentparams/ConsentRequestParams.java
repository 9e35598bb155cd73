// Stand-in for the UMP ConsentRequestParameters and its builder, in one class: it carries tagForUnderAge only.
package consentparams;

public final class ConsentRequestParams {
    public boolean tagForUnderAge;

    /** The builder form; the int is unused. */
    public ConsentRequestParams(int unused) {
    }

    /** Builds the parameters from a builder. */
    public ConsentRequestParams(ConsentRequestParams builder) {
        this.tagForUnderAge = builder.tagForUnderAge;
    }
}
