/*
 * Checks that a LifecycleCameraObserver follows its owner's lifecycle and reports it to a
 * LifecycleCameraRepository. Reaching RESUMED puts the owner in activeOwners, and falling back to
 * CREATED removes it. Reaching DESTROYED leaves it inactive and records it in unregisteredOwners.
 * A local owner exposes its own LifecycleRegistry, so the test drives states directly instead of
 * through an activity.
 */
package camera.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import androidx.camera.lifecycle.LifecycleCameraRepository;

/** The lifecycle camera repository's observer, driven by the owner's LifecycleRegistry. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleCameraObserverTest {
    /**
     * Minimal owner whose registry the test moves by hand; the registry is built with this owner
     * so observers receive it as the event source.
     */
    private static final class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void startStopAndDestroyActivateDeactivateAndUnregisterTheOwner() {
        Owner owner = new Owner();
        LifecycleCameraRepository repository = new LifecycleCameraRepository();
        // The observer must be added before any state change, or it would miss the events the
        // assertions depend on.
        owner.registry.addObserver(new LifecycleCameraObserver(owner, repository));

        // Jumping from INITIALIZED to RESUMED makes the registry dispatch ON_CREATE, ON_START and
        // ON_RESUME in turn, so the owner becomes active exactly once.
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        assertEquals(Collections.singleton(owner), repository.activeOwners);
        owner.registry.setCurrentState(Lifecycle.State.CREATED);
        assertTrue(repository.activeOwners.isEmpty());
        // Going back up to STARTED and then to DESTROYED dispatches ON_START, then ON_STOP and
        // ON_DESTROY, so the owner must end inactive as well as unregistered.
        owner.registry.setCurrentState(Lifecycle.State.STARTED);
        owner.registry.setCurrentState(Lifecycle.State.DESTROYED);
        assertTrue(repository.activeOwners.isEmpty());
        assertEquals(Collections.singleton(owner), repository.unregisteredOwners);
    }
}
