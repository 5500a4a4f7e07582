package app.ui.util;

import functions.Function0;

import app.collections.Lambda;

public final class GmtDateFormatHolder extends Lambda implements Function0<GmtDateFormat> {
    public static final GmtDateFormatHolder INSTANCE = new GmtDateFormatHolder();

    public GmtDateFormatHolder() {
        super(0);
    }

    @Override
    public final GmtDateFormat invoke() {
        // Creates the GMT dd/MM/yyyy format lazily on first use of defaultDateFormat.
        return new GmtDateFormat("dd/MM/yyyy");
    }
}
