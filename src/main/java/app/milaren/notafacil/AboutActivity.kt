/*
 * Shows the installed package's version name under a toolbar that serves as the action bar, and
 * closes itself when the up arrow is pressed.
 */
package app.milaren.notafacil

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.binding.ActivityAboutBinding

/**
 * Shows the app's version. Its up button closes it.
 */
class AboutActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.tvVersion.text = packageManager.getPackageInfo(packageName, 0).versionName
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        // Returning true tells AppCompat the up press is handled, so its default up navigation
        // does not run.
        return true
    }
}
