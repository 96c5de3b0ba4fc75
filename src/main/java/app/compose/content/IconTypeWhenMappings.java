package app.compose.content;

import com.melnora.simplysingdroid.model.IconType;

// Maps IconType ordinals to the case indices used when switching over IconType
public abstract class IconTypeWhenMappings {
    public static final int[] $SwitchMap$com$melnora$simplysingdroid$model$IconType;

    static {
        // Slots for values other than big stay 0, which matches no case.
        int[] mapping = new int[IconType.values().length];
        // A missing big constant is skipped instead of failing class setup.
        try {
            mapping[IconType.big.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$melnora$simplysingdroid$model$IconType = mapping;
    }
}
