package app.handlers;

/**
 * Reports the show outcome through the owning AdLoadCallback's listener. An error sends its b
 * field.
 */
public class ResultCallback extends q3.i_2 {
    public final AdLoadCallback parent;

    public ResultCallback(AdLoadCallback adLoadCallback) {
        this.parent = adLoadCallback;
    }

    @Override
    public void b(q3.a_2 adError) {
        this.parent.callback.onResult(adError.b);
    }

    @Override
    public void a() {
        this.parent.callback.onResult("success");
    }
}
