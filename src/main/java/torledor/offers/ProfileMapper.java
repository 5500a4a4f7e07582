/*
 * An Rx map step that joins the support parameters captured at construction with a profile emitted
 * upstream. Kind 0 builds a SupportParameterProfile and any other kind builds a
 * SupportViewModel.SupportDataHolder. Both receive the same two objects, so the kind only chooses
 * which holder type reaches the consumer downstream.
 */
package torledor.offers;

import kotlin.jvm.internal.Intrinsics;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSupportParameterModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;
import io.reactivex.functions.Function;

// Pairs the captured parameters with the loaded profile; kind picks the holder type
public final class ProfileMapper implements Function {
    public final int kind;
    /**
     * Captured once, so every profile this instance maps is paired with this same parameters
     * reference.
     */
    public final TelepedaggiPVSupportParameterModel parameters;

    @Override
    public final Object apply(final Object it) {
        switch(kind) {
            case 0: {
                final TelepedaggiPVSupportParameterModel parameter = parameters;
                final TelepedaggiProfileModel profile = (TelepedaggiProfileModel) it;
                // Both values are null-checked before the holder is built, so a null parameters or
                // profile fails the stream instead of producing a half-empty holder.
                Intrinsics.checkNotNullParameter(parameter, "$parameters");
                Intrinsics.checkNotNullParameter(profile, "profile");
                return new SupportParameterProfile(parameter, profile);
            }
            default: {
                final TelepedaggiPVSupportParameterModel parameters = this.parameters;
                final TelepedaggiProfileModel profile2 = (TelepedaggiProfileModel)it;
                Intrinsics.checkNotNullParameter((Object)parameters, "$parameters");
                Intrinsics.checkNotNullParameter((Object)profile2, "profile");
                return new SupportViewModel.SupportDataHolder(parameters, profile2);
            }
        }
    }

    public ProfileMapper(final TelepedaggiPVSupportParameterModel parameters, final int kind) {
        this.kind = kind;
        this.parameters = parameters;
    }
}
