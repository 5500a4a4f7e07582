/*
 * CountDownLatch whose cancel drains the count to zero, waking every waiter, and marks it
 * cancelled so both await forms then throw AgentInterruptedException.
 */
package com.soltefen.mobile.task;

import com.soltefen.mobile.errors.AgentInterruptedException;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class CancellableLatch extends CountDownLatch {

    public volatile boolean cancelled = false;

    public CancellableLatch(int count) {
        super(count);
    }

    public void cancel() {
        // A latch already at zero is not marked, so waits after normal completion still return
        // normally.
        if(getCount()==0){
            return;
        }
        cancelled = true;
        while (getCount() > 0){
            countDown();
        }
    }

    @Override
    public void await() throws InterruptedException {
        super.await();
        if(cancelled){
            throw new AgentInterruptedException();
        }
    }

    @Override
    public boolean await(long timeout, TimeUnit unit) throws InterruptedException {
        boolean res = super.await(timeout, unit);
        // Checked after a timeout too, so a cancelled latch throws instead of returning false.
        if(cancelled){
            throw new AgentInterruptedException();
        }
        return res;
    }
}
