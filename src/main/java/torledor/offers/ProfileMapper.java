package torledor.offers;

import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportParameterModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;

// Pairs the captured parameters with the loaded profile; kind picks the holder type
public final class ProfileMapper implements xc.e_2 {
    public final int kind;
    public final TelepedaggiPVSupportParameterModel parameters;

    @Override
    public final Object apply(final Object it) {
        // Both kinds pair the captured parameters with the profile; kind 0 builds a
        // SupportParameterProfile and any other kind builds a SupportViewModel.SupportDataHolder.
        switch(kind) {
            case 0: {
                final TelepedaggiPVSupportParameterModel parameter = parameters;
                final TelepedaggiProfileModel profile = (TelepedaggiProfileModel) it;
                // The parameters are checked only when a profile arrives, not at construction, so
                // null parameters fail late.
                a6.l0_2.e(parameter, "$parameters");
                a6.l0_2.e(profile, "profile");
                // Used for SegnalationFilesViewModel.selectedProfile.
                return new SupportParameterProfile(parameter, profile);
            }
            default: {
                final TelepedaggiPVSupportParameterModel parameters = this.parameters;
                final TelepedaggiProfileModel profile2 = (TelepedaggiProfileModel)it;
                a6.l0_2.e((Object)parameters, "$parameters");
                a6.l0_2.e((Object)profile2, "profile");
                // Feeds ProfileResultHandler kind 0.
                return new SupportViewModel.SupportDataHolder(parameters, profile2);
            }
        }
    }

    public ProfileMapper(final TelepedaggiPVSupportParameterModel parameters, final int kind) {
        this.kind = kind;
        this.parameters = parameters;
    }
}
