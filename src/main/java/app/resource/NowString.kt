package app.resource

/** Now as the screens show it: its date (dd/MM/yyyy) and its time (HH:mm). */
fun nowString(): Pair<String, String> = System.currentTimeMillis().let {
    Pair(DateUtils.formatDate(it), DateUtils.format(it, "HH:mm"))
}
