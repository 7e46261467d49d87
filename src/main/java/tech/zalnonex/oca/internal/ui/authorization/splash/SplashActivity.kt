/*
 * Splash screen that shows the logo for the current flavor and then routes the user. A deep link
 * whose path contains reset-password goes straight to the new-password screen and carries the link
 * data with it. Any other link path is stored in this activity's intent as url_path. After a 1.5
 * second delay posted on a handler, a signed-in user goes to the main screen with those extras and
 * anyone else goes to login. onDestroy clears the handler so the delayed routing cannot run after
 * the activity is gone.
 */
package tech.zalnonex.oca.internal.ui.authorization.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import tech.zalnonex.oca.internal.BuildConfig
import tech.zalnonex.oca.internal.databinding.ActivitySplashBinding
import tech.zalnonex.oca.internal.ui.authorization.login.LoginActivity
import tech.zalnonex.oca.internal.ui.authorization.new_password.NewPasswordAccountActivity
import tech.zalnonex.oca.internal.ui.main.parent.MainActivity
import tech.zalnonex.oca.internal.utils.Constants
import tech.zalnonex.oca.internal.utils.SharedPreferenceWrapper

class SplashActivity : AppCompatActivity() {
    lateinit var binding: ActivitySplashBinding
    private lateinit var vm: SplashViewModel
    private lateinit var sprefs: SharedPreferenceWrapper
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sprefs = SharedPreferenceWrapper(this)
        vm = ViewModelProviders.of(this).get(SplashViewModel::class.java)

        // Only the GO flavor shows mainSplashLogoAvisa, and only OCA or DEV show
        // mainSplashLogoOca; any other flavor shows neither logo.
        if(BuildConfig.FLAVOR == Constants().BUILD_FLAVOR_GO){
            binding.mainSplashLogoAvisa.visibility = View.VISIBLE
        }
        else if(BuildConfig.FLAVOR == Constants().BUILD_FLAVOR_OCA || BuildConfig.FLAVOR == Constants().BUILD_FLAVOR_DEV){
            binding.mainSplashLogoOca.visibility = View.VISIBLE
        }
        checkIntents()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun checkIntents() {
       if(intent.data !=null && intent.data!!.path!=null){
            val path= intent.data!!.path!!
            if(path.contains("reset-password")){

                startActivity(Intent(this, NewPasswordAccountActivity::class.java).setData(intent.data))
                finish()
                return
            }
            else{
                // The path goes into this activity's own intent so that startMainActivity can copy
                // it along with the other extras; the login route does not forward it.
                intent.putExtra("url_path", intent.data!!.path)
            }
        }
        checkAuth()
    }

    private fun checkAuth() {
        handler.postDelayed({
            when {
                // Either the auth flag or a non-empty stored access token counts as signed in.
                sprefs.isAuth || sprefs.accessToken != "" -> {
                    startMainActivity()
                }
                sprefs.isOpened -> {
                    startLoginActivity()
                }
                else -> {
                    startLoginActivity()
                }
            }
        }, 1500)
    }

    private fun startMainActivity() {
        val newIntent = Intent(this, MainActivity::class.java)
        newIntent.putExtras(intent)
        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // CLEAR_TASK together with NEW_TASK makes the main screen the root of a fresh task, so
        // back cannot return to the splash.
        newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(newIntent)
        finish()
    }

    private fun startLoginActivity() {
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
        finish()
    }
}
