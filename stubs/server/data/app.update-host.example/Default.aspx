{"result":0,"Version":"2","Url":"http://www.app-host.example/cnxqw/apk/update.apk"}
