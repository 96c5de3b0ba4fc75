package app.state

/**
 * What a library section's "see all" does once the view model has logged it
 * (LibraryViewModel.handleSectionClick): the library screen's callback with the section's name,
 * which opens library_all_section_songs/{sectionName}.
 */
class SectionActionState(val onSeeAll: (String) -> Unit)
