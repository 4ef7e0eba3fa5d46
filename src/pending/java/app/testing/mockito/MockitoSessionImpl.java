/*
 * Runs one mocking session. The constructor registers a strictness-aware test listener with the
 * framework and initialises annotated mocks on each given object. finishMocking later removes that
 * listener, reports the test outcome to it and validates usage when no failure was passed.
 * finishMocking must follow construction, because the listener stays registered until then.
 */
package app.testing.mockito;

import util.MockitoLogger;

import api.Annotations;
import api.MockitoCore;
import api.MockitoSession;

import java.util.List;

import org.mockito.exceptions.misusing.RedundantListenerException;
import org.mockito.quality.Strictness;

import reporting.Reporter;

import testing.TestFinishedEvent;
import testing.UniversalTestListener;

/**
 * Session for mockito.
 *
 */
public class MockitoSessionImpl implements MockitoSession {
    private final List<Object> mocks;
    private final String testName;
    private final UniversalTestListener listener;

    public MockitoSessionImpl(List<Object> mocks, String testName, Strictness strictness, MockitoLogger logger) {
        this.mocks = mocks;
        this.testName = testName;
        this.listener = new UniversalTestListener(strictness, logger);
        try {
            MockitoCore.framework().addListener(listener);
        } catch (RedundantListenerException e) {
            Reporter.unfinishedMockingSession();
        }
        // Mocks are set up only after the listener is in place.
        for (Object mock : mocks) {
            Annotations.initMocks(mock);
        }
    }

    @Override
    public void finishMocking() {
        // Same as finishing with no failure, so usage validation runs.
        finishMocking(null);
    }

    @Override
    public void setStrictness(Strictness strictness) {
        listener.setStrictness(strictness);
    }

    @Override
    public void finishMocking(final Throwable failure) {
        // Removing the listener first means it is unregistered even if testFinished or validation
        // later throws.
        MockitoCore.framework().removeListener(listener);
        listener.testFinished(new TestFinishedEvent() {
            @Override
            public Throwable getFailure() {
                return failure;
            }

            @Override
            public String getTestName() {
                return testName;
            }
        });
        if (failure == null) {
            // Framework usage is validated only when no earlier failure is reported
            MockitoCore.validateMockitoUsage();
        }
    }
}
