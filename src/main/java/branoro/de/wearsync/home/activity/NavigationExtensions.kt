/*
 * Keeps one NavHostFragment per graph in the same container and shows only the host of the
 * selected item, detaching the rest so their back stacks survive. Hosts are found or added
 * synchronously during setup. After that, the item listener swaps them on each tap and pushes the
 * shown controller into the LiveData.
 */
package branoro.de.wearsync.home.activity

import android.content.Intent
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Gives each graph of the bottom navigation its own NavHostFragment, so every tab keeps its own
 * back stack. A menu item shows the graph whose id equals the item's id; the NavController of the
 * shown graph is published through the returned LiveData.
 */
fun BottomNavigationView.setupWithNavController(
    navGraphIds: List<Int>,
    fragmentManager: FragmentManager,
    containerId: Int,
    intent: Intent,
    onItemSelected: (MenuItem) -> Unit
): LiveData<NavController> {
    val selectedNavController = MutableLiveData<NavController>()
    val tagsByGraphId = HashMap<Int, String>()

    navGraphIds.forEachIndexed { index, navGraphId ->
        val tag = "bottomNavigation#$index"
        val host = fragmentManager.findFragmentByTag(tag) as NavHostFragment?
            ?: NavHostFragment.create(navGraphId).also {
                // commitNow makes the new host's NavController and graph readable on the next
                // line.
                fragmentManager.beginTransaction().add(containerId, it, tag).commitNow()
            }
        val graphId = host.navController.graph.id
        tagsByGraphId[graphId] = tag
        if (graphId == selectedItemId) {
            fragmentManager.beginTransaction().attach(host).setPrimaryNavigationFragment(host).commitNow()
            selectedNavController.value = host.navController
        } else {
            fragmentManager.beginTransaction().detach(host).commitNow()
        }
        // Every host sees the intent. The listener is registered only after this loop, so moving
        // the selection here only changes the selected menu item and the id that later graphs in
        // the loop are compared with.
        if (host.navController.handleDeepLink(intent) && graphId != selectedItemId) {
            selectedItemId = graphId
        }
    }

    setOnItemSelectedListener { item ->
        onItemSelected(item)
        // Items without a graph reject the selection, but onItemSelected has already been told.
        val tag = tagsByGraphId[item.itemId] ?: return@setOnItemSelectedListener false
        val selected = fragmentManager.findFragmentByTag(tag) as NavHostFragment
        val transaction = fragmentManager.beginTransaction()
        tagsByGraphId.values.filter { it != tag }.forEach { other ->
            fragmentManager.findFragmentByTag(other)?.let { transaction.detach(it) }
        }
        transaction.attach(selected).setPrimaryNavigationFragment(selected).setReorderingAllowed(true).commit()
        selectedNavController.value = selected.navController
        true
    }
    return selectedNavController
}
