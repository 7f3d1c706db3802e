package real.caller.mobile.number.locator.tracker.mobihome;

/** Empty implementation of f4.b_2. */
public final class NoOpAdListener implements f4.b_2 
{
}
