package app.config

// The roles LoginRepository plays for the screens; each screen holds the one it uses.

interface BibManager

interface DashboardManager

interface LoginManager

interface PreferencesManager
