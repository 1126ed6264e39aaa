// Stand-in for the task library's continuation that forwards to a completion source.
package tasks;

public class ForwardingContinuation {
    public final CompletionSource completion;

    public ForwardingContinuation(CompletionSource completion) {
        this.completion = completion;
    }
}
