package sections

/** The adapter of the home tab's section headers; the screen keeps a slot for it. */
class SectionHeaderAdapter
