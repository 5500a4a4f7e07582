// Stand-in for the Medallia Digital SDK's internal thank-you prompt settings (referred to by the SDK
// code copied into app/collect as ThankYouPromptConfig): whether the prompt stays until closed,
// else after how many seconds it closes.
package app.collect;

public class ThankYouPromptConfig {
    public boolean persistent;
    public long timeoutSeconds;
}
