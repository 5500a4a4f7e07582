package app.privacy;

import android.view.View;

import app.core2.BindingFragment;
import binding.LinkClickSpan;
import it.nornevel.move.core.privacy.PrivacyEntryPoint;
import it.nornevel.move.core.privacy.model.UtentePrivacyLevel;
import privacy.PrivacyViewModel;

/**
 * The consents chooser as its listeners (ConsentCheckChangeListener, ConsentButtonClickListener,
 * ConsentStateObserver) name it; PrivacyChooserFragment is the screen. origin is where the privacy
 * flow was opened from; after a save or a revocation the user goes back there.
 */
public abstract class PrivacyConsentFragment extends BindingFragment<LinkClickSpan> {
    public static final Companion companion = new Companion();

    public PrivacyEntryPoint origin;

    public static final class Companion {
        private Companion() {
        }
    }

    /** Where each origin leads once the consents are saved: 1 back, 2 parking, 3 refueling. */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$it$nornevel$move$core$privacy$PrivacyEntryPoint;

        static {
            int[] map = new int[PrivacyEntryPoint.values().length];
            map[PrivacyEntryPoint.FROM_MENU.ordinal()] = 1;
            map[PrivacyEntryPoint.FROM_PARKING.ordinal()] = 2;
            map[PrivacyEntryPoint.FROM_REFUELING.ordinal()] = 3;
            $SwitchMap$it$nornevel$move$core$privacy$PrivacyEntryPoint = map;
        }
    }

    public abstract PrivacyViewModel getViewModel();

    /** Enables the save button when the ticked consents differ from the stored ones. */
    public abstract void updateSaveButton();

    /** With no stored level the chooser starts over: every box shown and clear, nothing to revoke. */
    public void showConsentState(UtentePrivacyLevel level, PrivacyEntryPoint from) {
        LinkClickSpan binding = (LinkClickSpan) getBinding();
        binding.revocaConsensi.setVisibility(View.GONE);
        binding.box1.setVisibility(View.VISIBLE);
        binding.box2.setVisibility(View.VISIBLE);
        binding.box3.setVisibility(View.VISIBLE);
        binding.box4.setVisibility(View.VISIBLE);
        binding.check1.setChecked(false);
        binding.check2.setChecked(false);
        binding.check3.setChecked(false);
        binding.check4.setChecked(false);
    }
}
