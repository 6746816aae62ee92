package app.lorvolio

/** The companion of [LorvoLioViewModel]: it holds nothing. */
class LorvoLioViewModelCompanion
