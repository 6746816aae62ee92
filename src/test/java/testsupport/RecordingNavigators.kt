package testsupport

import androidx.navigation.NavDestination
import androidx.navigation.Navigator

// Record fragment and dialog destinations without creating them: a nav graph's back stack, with no screens made.
@Navigator.Name("fragment")
class FragmentDestinations : Navigator<NavDestination>() {
    override fun createDestination() = NavDestination(this)
}

@Navigator.Name("dialog")
class DialogDestinations : Navigator<NavDestination>() {
    override fun createDestination() = NavDestination(this)
}
